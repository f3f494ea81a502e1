/*
 * Stand-in for the platform server's user routes, called with a bearer token: the signed-in user
 * (the app's security.oauth2.resource.user-info-uri) and a user by its login name.
 */
package cn.syvatec.cms.stubs;

import cn.syvatec.cms.platform.dto.UserDto;

import java.util.LinkedHashMap;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.ResponseEntity;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.authority.AuthorityUtils;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class UserController {

    @Autowired
    private PlatformUserDao platformUserDao;

    /**
     * The token's user: name and username are its login name, authorities its role codes.
     */
    @GetMapping("/resource/user/me")
    public Map<String, Object> me(Authentication authentication) {
        UserDto user = platformUserDao.findByUsername(authentication.getName());
        Map<String, Object> me = new LinkedHashMap<>();
        me.put("id", user.getId());
        me.put("name", user.getUsername());
        me.put("username", user.getUsername());
        me.put("alias", user.getAlias());
        me.put("authorities", AuthorityUtils.authorityListToSet(authentication.getAuthorities()));
        return me;
    }

    @GetMapping("/resource/user/username/{name:.+}")
    public ResponseEntity<UserDto> findByUsername(@PathVariable(name = "name") String name) {
        UserDto user = platformUserDao.findByUsername(name);
        return user == null ? ResponseEntity.notFound().build() : ResponseEntity.ok(user);
    }
}
