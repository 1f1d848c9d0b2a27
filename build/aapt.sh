#!/usr/bin/env bash
# Unpacks the AARs that the build copied to target/aar, links the app's resources with those of every unpacked AAR (aapt 1), generates R.java for the app
# and for each library package, puts each AAR's classes.jar on the class path (target/classes) and
# writes Robolectric's test_config.properties for this checkout. Run by the build (pom.xml).
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
target="$base/target"
gen="$target/generated-sources/r"
mkdir -p "$gen" "$target/classes" "$target/test-classes/com/android/tools"
res_args=()
pkgs=(com.velronor.calories com.netease.nim.uikit)
for f in "$target"/aar/*.aar; do
    d="$target/aar/$(basename "$f" .aar)"
    if [ ! -d "$d" ]; then
        unzip -qo "$f" -d "$d"
    fi
    case "$d" in
        */refresh-layout-kernel-*)
            # built against the old support library: renamed to AndroidX on the way in
            python3 "$base/build/jetify.py" "$d/classes.jar" "$target/classes" ;;
        *)
            if [ -f "$d/classes.jar" ]; then
                unzip -qqo "$d/classes.jar" -d "$target/classes"
            fi ;;
    esac
    if [ -d "$d/res" ]; then
        res_args+=(-S "$d/res")
    fi
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
    if [ -n "$p" ]; then
        pkgs+=("$p")
    fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
assets=()
if [ -d "$base/src/main/assets" ]; then
    assets=(-A "$base/src/main/assets")
fi
aapt package -f -m --auto-add-overlay -J "$gen" \
    -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res_args[@]}" "${assets[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages "$extra" -F "$target/app.ap_"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$target/app.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=com.obmenex.live
EOF
