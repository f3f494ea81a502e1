-- Stand-in for the platform server's user admin: the staff accounts and roles the review steps
-- need. Load it after the app has started once on the database (it makes platform_user, and its
-- schema.sql the role tables):  mariadb -u geodesy -pgeodesy geodesy < stubs/seed.sql
-- Passwords (BCrypt below): nj_liaison nj123456, secretariat mscs123456, expert1 and expert2 expert123456.

INSERT INTO platform_role (id, code, name) VALUES
    ('8b141fae65704f7aa5d7bd9938e0f930', 'mscs', '秘书处'),
    ('cba9393f1396438199ff545f5fb6b4c5', 'tpzj', '投票专家');

-- 南京 liaison office: a member unit (nature 1) marked as its city's liaison office
INSERT INTO platform_user (id, create_at, update_at, username, alias, password, locked, enabled,
                           member_no, nature, unit_name, city, is_liaison_office) VALUES
    ('f143e0b1263f4822b21a027438b9535a', NOW(), NOW(), 'nj_liaison', '南京联络处',
     '$2a$10$HhjlrLEWKAVMluqGedH4TOhvNmdkSUi14h.dyoi2L5mmA5EpboZlW', 0, 1,
     'DW000001', '1', '南京联络处', 'nj', '1');

INSERT INTO platform_user (id, create_at, update_at, username, alias, password, locked, enabled, name) VALUES
    ('35959af978954165aee6575f6edec019', NOW(), NOW(), 'secretariat', '学会秘书处',
     '$2a$10$64yemP8GHdiuHQVikM1CYOxgz/1y2oIixJdBd1Mjwu0I19CyFIjs6', 0, 1, '学会秘书处'),
    ('c6d87f009e904627800bbd6c0e5e0a9c', NOW(), NOW(), 'expert1', '专家一',
     '$2a$10$.jduiQpxOWhINod6dnQDIepHVjKDXmILK0nzomkb2kDuon68AyoAK', 0, 1, '专家一'),
    ('ed2ac189188d4cf488ff894556c4c4e3', NOW(), NOW(), 'expert2', '专家二',
     '$2a$10$.jduiQpxOWhINod6dnQDIepHVjKDXmILK0nzomkb2kDuon68AyoAK', 0, 1, '专家二');

INSERT INTO platform_user_role_ref (user_id, role_id) VALUES
    ('35959af978954165aee6575f6edec019', '8b141fae65704f7aa5d7bd9938e0f930'),
    ('c6d87f009e904627800bbd6c0e5e0a9c', 'cba9393f1396438199ff545f5fb6b4c5'),
    ('ed2ac189188d4cf488ff894556c4c4e3', 'cba9393f1396438199ff545f5fb6b4c5');
