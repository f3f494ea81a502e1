/*
 * Mutable user record carrying account fields along with the user's role and organisation lists.
 * Values pass through unchanged: nothing is hashed, checked or copied, and the lists are stored by
 * reference.
 */
package cn.syvatec.cms.platform.dto;

import java.util.Date;
import java.util.List;

public class UserDto {
    private String id;
    private String username;
    /**
     * The password is kept as whatever String the caller sets; no encoding or masking happens in
     * this class.
     */
    private String password;
    private String alias;
    /**
     * Primitive ints, so both read as 0 when never set; the meaning of each value is left to the
     * code that uses them.
     */
    private int locked;
    private int enabled;
    /**
     * Null when unset; no comparison with the current time is made here.
     */
    private Date expired;
    /**
     * Both lists are null until set and are held as the caller's own references, not copies.
     */
    private List<RoleDto> roleDtos;
    private List<OrgDto> orgDtos;

    public String getId() {
        return this.id;
    }

    public String getUsername() {
        return this.username;
    }

    public String getPassword() {
        return this.password;
    }

    public String getAlias() {
        return this.alias;
    }

    public int getLocked() {
        return this.locked;
    }

    public int getEnabled() {
        return this.enabled;
    }

    public Date getExpired() {
        return this.expired;
    }

    public List<RoleDto> getRoleDtos() {
        return this.roleDtos;
    }

    public List<OrgDto> getOrgDtos() {
        return this.orgDtos;
    }

    public void setId(final String id) {
        this.id = id;
    }

    public void setUsername(final String username) {
        this.username = username;
    }

    public void setPassword(final String password) {
        this.password = password;
    }

    public void setAlias(final String alias) {
        this.alias = alias;
    }

    public void setLocked(final int locked) {
        this.locked = locked;
    }

    public void setEnabled(final int enabled) {
        this.enabled = enabled;
    }

    public void setExpired(final Date expired) {
        this.expired = expired;
    }

    public void setRoleDtos(final List<RoleDto> roleDtos) {
        this.roleDtos = roleDtos;
    }

    public void setOrgDtos(final List<OrgDto> orgDtos) {
        this.orgDtos = orgDtos;
    }
}
