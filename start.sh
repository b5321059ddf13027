#!/usr/bin/env bash
# Starts the stand-in backend (stubs/server), then the app under Robolectric against it; the app's
# screens are saved as PNGs whose paths it prints. The server stops when the app does.
set -e
cd "$(dirname "$0")"
port=${SOH_PORT:-8642}
java stubs/server/SohApiServer.java "$port" &
server=$!
trap 'kill $server' EXIT
until (exec 3<>"/dev/tcp/127.0.0.1/$port") 2>/dev/null; do sleep 0.2; done
mvn -q -B test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false \
  -Dapp.args="-Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=$port"
