#!/usr/bin/env bash
# Starts MariaDB, the stand-in of the platform server (stubs/, port 8090) and the app (port 8080)
# together, and loads the stand-in's staff accounts (stubs/seed.sql) once the app has made its tables.
# Ctrl-C stops both.
set -euo pipefail
cd "$(dirname "$0")/.."
bash scripts/mariadb.sh
# the workflow diagram (/rest/workflow/diagram/{id}) draws its Chinese step names with a CJK font
if ! fc-list :lang=zh | grep -q .; then
    apt-get update -qq
    DEBIAN_FRONTEND=noninteractive apt-get install -y -qq fonts-noto-cjk >/dev/null
fi
mvn -q -B install -DskipTests
db=${GEODESY_DB:-geodesy}
java --add-opens java.base/java.lang=ALL-UNNAMED -jar stubs/target/stubs-1.0.0.jar &
stub=$!
(cd geodesy && exec mvn -q -B -o spring-boot:run) &
app=$!
trap 'kill $stub $app 2>/dev/null' EXIT
until curl -s -o /dev/null "http://localhost:${GEODESY_PORT:-8080}/"; do
    kill -0 $app 2>/dev/null || exit 1
    sleep 2
done
seeded=$(mariadb -N -u geodesy -pgeodesy "$db" -e "SELECT COUNT(*) FROM platform_user WHERE username = 'secretariat'")
if [ "$seeded" = 0 ]; then
    mariadb -u geodesy -pgeodesy "$db" < stubs/seed.sql
fi
echo "app: http://localhost:${GEODESY_PORT:-8080}/member/index   platform stand-in: http://localhost:8090"
wait $app
