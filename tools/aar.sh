#!/bin/bash
# Run by Maven (exec-maven-plugin, phase generate-sources) after maven-dependency-plugin copied every AAR
# to target/aar/<scope>/<groupId>.<artifactId>-<version>.aar. It:
#  1. unzips each AAR and its classes.jar (+ libs/*.jar) into target/classes (test-scope AARs: target/test-classes),
#  2. runs aapt over src/main/res plus every AAR's res/ -> R.java for the app and for each library package
#     (target/generated-sources/r) and the binary resource apk target/resources.ap_ (with src/main/assets),
#  3. writes com/android/tools/test_config.properties, which makes Robolectric load that manifest and apk.
set -euo pipefail
shopt -s nullglob
cd "$(dirname "$0")/.."
command -v aapt >/dev/null || { echo "aapt not found: run tools/install-aapt.sh first" >&2; exit 1; }
T=$PWD/target
FW=/usr/share/android-framework-res/framework-res.apk
pkg() { sed -n 's/.*package="\([^"]*\)".*/\1/p' "$1" | head -1; }
mkdir -p "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r"
SKIP_RES='^androidx\.'
RES=() PKGS=()
for aar in "$T"/aar/*/*.aar; do
  d=${aar%.aar}; rm -rf "$d"; unzip -qo "$aar" -d "$d"
  dest=$T/classes
  if [[ $aar == "$T"/aar/test/* ]]; then dest=$T/test-classes; fi
  for j in "$d"/classes.jar "$d"/libs/*.jar; do if [ -f "$j" ]; then unzip -qo "$j" -d "$dest"; fi; done
  # androidx AARs (there only for utilcode's classes): classes only. Their res repeat the support 27.0.2 res under
  # the same names and aapt 1 rejects the repeated enum attrs ("already defined with incompatible format");
  # their R classes are still generated (--extra-packages) from the support res.
  if [[ ! $(basename "$d") =~ $SKIP_RES && -n "$(ls -A "$d/res" 2>/dev/null)" ]]; then RES+=(-S "$d/res"); fi
  if [ -s "$d/R.txt" ]; then PKGS+=("$(pkg "$d/AndroidManifest.xml")"); fi
done
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)
ASSETS=()
if [ -d src/main/assets ]; then ASSETS=(-A src/main/assets); fi
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${RES[@]}" "${ASSETS[@]}" \
  -I "$FW" -J "$T/generated-sources/r" -F "$T/resources.ap_" ${EXTRA:+--extra-packages "$EXTRA"}
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOP
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=$(pkg src/main/AndroidManifest.xml)
EOP
