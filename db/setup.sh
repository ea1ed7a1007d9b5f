#!/bin/sh
# Starts MariaDB, lets root connect over 127.0.0.1 with the empty password that DBPractice uses,
# and loads sample_project.sql afresh.
set -e
cd "$(dirname "$0")"
service mariadb start
mariadb -uroot -e "ALTER USER root@localhost IDENTIFIED VIA unix_socket OR mysql_native_password USING PASSWORD('')"
mariadb -uroot < sample_project.sql
