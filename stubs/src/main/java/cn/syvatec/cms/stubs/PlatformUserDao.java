/*
 * Stand-in for the platform server's user store: the users are the rows of platform_user (the
 * app's Member), their roles those of platform_role through platform_user_role_ref.
 */
package cn.syvatec.cms.stubs;

import cn.syvatec.cms.platform.dto.RoleDto;
import cn.syvatec.cms.platform.dto.UserDto;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.security.core.authority.AuthorityUtils;
import org.springframework.security.core.userdetails.User;
import org.springframework.security.core.userdetails.UserDetails;
import org.springframework.security.core.userdetails.UserDetailsService;
import org.springframework.security.core.userdetails.UsernameNotFoundException;
import org.springframework.stereotype.Repository;

@Repository
public class PlatformUserDao implements UserDetailsService {

    @Autowired
    private JdbcTemplate jdbcTemplate;

    /**
     * The sign-in user: BCrypt password, enabled and locked as stored, the role codes as authorities.
     */
    @Override
    public UserDetails loadUserByUsername(String username) {
        UserDto user = findByUsername(username);
        if (user == null) {
            throw new UsernameNotFoundException(username);
        }
        String password = jdbcTemplate.queryForObject("select password from platform_user where id = ?",
                String.class, user.getId());
        String[] codes = user.getRoleDtos().stream().map(RoleDto::getCode).toArray(String[]::new);
        return new User(user.getUsername(), password, user.getEnabled() == 1, true, true,
                user.getLocked() == 0, AuthorityUtils.createAuthorityList(codes));
    }

    /**
     * The user with its roles, without its password; null when no row has this username.
     */
    public UserDto findByUsername(String username) {
        List<UserDto> users = jdbcTemplate.query(
                "select id, username, alias, locked, enabled, expired from platform_user where username = ?",
                (rs, i) -> {
                    UserDto user = new UserDto();
                    user.setId(rs.getString("id"));
                    user.setUsername(rs.getString("username"));
                    user.setAlias(rs.getString("alias"));
                    user.setLocked(rs.getInt("locked"));
                    user.setEnabled(rs.getInt("enabled"));
                    user.setExpired(rs.getTimestamp("expired"));
                    return user;
                }, username);
        if (users.isEmpty()) {
            return null;
        }
        UserDto user = users.get(0);
        user.setRoleDtos(jdbcTemplate.query("select r.id, r.code, r.name from platform_role r"
                        + " join platform_user_role_ref ur on ur.role_id = r.id where ur.user_id = ?",
                (rs, i) -> {
                    RoleDto role = new RoleDto();
                    role.setId(rs.getString("id"));
                    role.setCode(rs.getString("code"));
                    role.setName(rs.getString("name"));
                    return role;
                }, user.getId()));
        return user;
    }
}
