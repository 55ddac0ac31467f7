#!/usr/bin/env bash
# Installs what the build needs beside Java 17 and Maven: Debian's aapt (v1) and the framework resources it links against.
set -euo pipefail
if ! command -v aapt >/dev/null 2>&1 || [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
  sudo=""; [ "$(id -u)" = 0 ] || sudo=sudo
  $sudo apt-get update -q
  $sudo apt-get install -y -q aapt android-framework-res
fi
