-- The platform's roles and the roles of its users (platform_user), read by MemberRepo.findMemberList
CREATE TABLE IF NOT EXISTS platform_role (
    id VARCHAR(32) NOT NULL PRIMARY KEY,
    code VARCHAR(64) NOT NULL,
    name VARCHAR(128)
);
CREATE TABLE IF NOT EXISTS platform_user_role_ref (
    user_id VARCHAR(32) NOT NULL,
    role_id VARCHAR(32) NOT NULL,
    PRIMARY KEY (user_id, role_id)
);
