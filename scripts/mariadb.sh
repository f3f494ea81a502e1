#!/usr/bin/env bash
# Installs (when missing) and starts Debian's MariaDB on this machine, then makes the database and
# user of the app: geodesy / geodesy, and the test database geodesy_test.
set -euo pipefail
if ! command -v mariadbd >/dev/null 2>&1; then
    apt-get update -qq
    DEBIAN_FRONTEND=noninteractive apt-get install -y -qq mariadb-server >/dev/null
fi
if ! mariadb-admin ping >/dev/null 2>&1; then
    mkdir -p /run/mysqld && chown mysql:mysql /run/mysqld
    (mysqld_safe >/dev/null 2>&1 &)
    for _ in $(seq 1 60); do mariadb-admin ping >/dev/null 2>&1 && break; sleep 1; done
fi
mariadb -u root <<'SQL'
CREATE DATABASE IF NOT EXISTS geodesy CHARACTER SET utf8mb4;
CREATE DATABASE IF NOT EXISTS geodesy_test CHARACTER SET utf8mb4;
CREATE USER IF NOT EXISTS 'geodesy'@'localhost' IDENTIFIED BY 'geodesy';
GRANT ALL PRIVILEGES ON `geodesy%`.* TO 'geodesy'@'localhost';
FLUSH PRIVILEGES;
SQL
