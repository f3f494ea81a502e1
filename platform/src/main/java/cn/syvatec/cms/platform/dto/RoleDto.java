/*
 * Holds one role's id, code and name as plain fields with no checks; PlatformUserDao fills it from
 * a platform_role row.
 */
package cn.syvatec.cms.platform.dto;

/**
 * One role of a user, as listed in UserDto.
 */
public class RoleDto {
    private String id;
    /**
     * The code, not the id or name, becomes the user's sign-in authority.
     */
    private String code;
    private String name;

    public String getId() {
        return this.id;
    }

    public String getCode() {
        return this.code;
    }

    public String getName() {
        return this.name;
    }

    public void setId(final String id) {
        this.id = id;
    }

    public void setCode(final String code) {
        this.code = code;
    }

    public void setName(final String name) {
        this.name = name;
    }
}
