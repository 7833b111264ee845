#!/bin/bash
# Installs what tools/aar.sh needs from Debian: aapt (Android 10), the framework-res.apk it links
# against (/usr/share/android-framework-res/framework-res.apk) and unzip. Idempotent; call it from .ci/run.
set -euo pipefail
if command -v aapt >/dev/null && command -v unzip >/dev/null && [ -f /usr/share/android-framework-res/framework-res.apk ]; then exit 0; fi
export DEBIAN_FRONTEND=noninteractive
apt-get update -qq
apt-get install -y -qq --no-install-recommends aapt android-framework-res unzip >/dev/null
