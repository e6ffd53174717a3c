#!/usr/bin/env bash
# Android part of the Maven build (run by exec-maven-plugin at generate-sources):
# unpacks the AARs that maven-dependency-plugin copied to target/aar, puts their classes on the
# class paths, and runs Debian's aapt to make the R classes and the resources apk for Robolectric.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf "$T/aar/x" "$T/generated-sources/r"
mkdir -p "$T/aar/x" "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r"

res_dirs=()
packages=()
unpack() { # $1 = aar, $2 = class output dir
    local name dir
    name=$(basename "$1" .aar)
    dir="$T/aar/x/$name"
    mkdir -p "$dir"
    unzip -qo "$1" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        if [ -f "$jar" ]; then unzip -qo "$jar" -d "$2" -x 'META-INF/*' || [ $? -eq 11 ]; fi
    done
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        # AndroidX res repeats the support library's under the same names (in other formats): its
        # packages get their R from the support library's res, linked once
        case "$name" in androidx.*) ;; *) res_dirs+=(-S "$dir/res") ;; esac
        if [ -s "$dir/R.txt" ]; then
            packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
        fi
    fi
}
for aar in "$T"/aar/main/*.aar; do unpack "$aar" "$T/classes"; done
for aar in "$T"/aar/test/*.aar; do
    [ -f "$T/aar/main/$(basename "$aar")" ] || unpack "$aar" "$T/test-classes"
done
# com.velroro names its own R (ImageViewActivity): it shares the app's resources
packages+=(com.velroro)
# the Android-PickerView replacement (stubs/java) reads its wheel ids from its own R (stubs/res)
packages+=(com.bigkoo.pickerview)

manifest_dir="$T/aar/x/manifest"
mkdir -p "$manifest_dir"
cp src/main/AndroidManifest.xml "$manifest_dir/AndroidManifest.xml"

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
    -M "$manifest_dir/AndroidManifest.xml" \
    -I "$FRAMEWORK" \
    -S src/main/res -S stubs/res "${res_dirs[@]}" \
    --extra-packages "$extra" \
    -J "$T/generated-sources/r" \
    -F "$T/resources.ap_"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/$manifest_dir/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.milelio.qqks
EOF
