package cn.syvatec.cms.platform.dto;

/**
 * One organisation of a user, as listed in UserDto.
 */
public class OrgDto {
    private String id;
    private String name;

    public String getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    public void setId(final String id) {
        this.id = id;
    }

    public void setName(final String name) {
        this.name = name;
    }
}
