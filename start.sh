#!/usr/bin/env bash
# Starts the server stand-in and the app under Robolectric; Unity's part is played by lines on standard input.
# Usage: ./start.sh [pelritec|gartevia]
set -euo pipefail
cd "$(dirname "$0")"
command -v aapt2 >/dev/null 2>&1 || { apt-get update -qq && apt-get install -y -qq aapt; }
mvn -B -q test-compile dependency:build-classpath -Dmdep.outputFile=target/classpath.txt -Dmdep.includeScope=test >&2
exec java -Drobolectric.usePreinstrumentedJars=false -Dchannel="${1:-pelritec}" \
  -cp "target/test-classes:target/classes:$(cat target/classpath.txt)" org.junit.runner.JUnitCore unity.UnityExample
