#!/bin/bash
# Android resources without the Android SDK: Debian's aapt (aapt1, API 29 framework-res.apk).
# Runs in generate-sources after maven-dependency-plugin has copied the AARs into target/aar/.
set -euo pipefail
shopt -s nullglob
AAR=target/aar/unpacked GEN=target/generated-sources/r
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && command -v unzip >/dev/null && [ -f $FRAMEWORK ] ||
  { echo "need: apt-get install -y aapt android-framework-res unzip" >&2; exit 1; }

# 0. unzip each AAR (classes.jar, res/, R.txt, AndroidManifest.xml, libs/) into target/aar/unpacked/<name>/
#    and delete the copy, so that an AAR left over from an older version never lingers
rm -rf $AAR
for f in target/aar/*.aar; do d=$AAR/$(basename "$f" .aar); mkdir -p "$d"; unzip -qo "$f" -d "$d"; rm "$f"; done

# 1. AAR resources use a few aapt2-only forms that aapt1 rejects; rewrite them:
#    <id name="x"/>  ->  <item type="id" name="x"/>
#    <attr format="float" name="android:alpha"/> (re-declared framework attr) -> <attr name="android:alpha"/>
#    "@id/x" forward references in layouts -> "@+id/x"
find $AAR -path '*/res/values*/*.xml' -exec sed -i -E \
  -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
  -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' {} +
find $AAR -path '*/res/layout*/*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +

# 2. one aapt run over app + library resources (and assets); R classes for every library package with resources
RES=(-S src/main/res) PKGS=()
if [ -d src/main/assets ]; then RES+=(-A src/main/assets); fi
for d in $AAR/*; do
  if [ -d $d/res ]; then RES+=(-S $d/res); fi
  if [ -d $d/assets ]; then RES+=(-A $d/assets); fi
  if [ -s $d/R.txt ]; then PKGS+=($(grep -o 'package="[^"]*"' $d/AndroidManifest.xml | head -1 | cut -d'"' -f2)); fi
done
rm -rf $GEN && mkdir -p $GEN
aapt package -f --auto-add-overlay -I $FRAMEWORK -M src/main/AndroidManifest.xml "${RES[@]}" \
  -m -J $GEN --extra-packages "$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd:)" -F target/resources.ap_

# 3. Maven puts no AAR on the class path: unzip classes.jar (and libs/*.jar) into target/classes
mkdir -p target/classes
for j in $AAR/*/classes.jar $AAR/*/libs/*.jar; do unzip -qo "$j" -d target/classes; done

# 4. tell Robolectric (binary resources mode) where the app's manifest and resources are
mkdir -p target/test-classes/com/android/tools
cat > target/test-classes/com/android/tools/test_config.properties <<EOP
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/target/resources.ap_
android_custom_package=com.talveza
EOP
