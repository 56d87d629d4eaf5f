#!/usr/bin/env bash
# The Android part of the build, run by Maven before compiling (argument: the build directory).
# Maven puts no AAR on a class path: this unpacks each AAR's classes.jar into the classes folder, links the app's
# and the AARs' resources with aapt2 into the resource apk that Robolectric loads, and writes every R class.
set -euo pipefail
T=$1
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf "$T/aar-x" "$T/res-flat" "$T/generated-sources/r"
mkdir -p "$T/aar-x" "$T/res-flat" "$T/generated-sources/r" "$T/classes" "$T/test-classes/com/android/tools"

overlays=()
packages=tv.ello.activitytry:com.facebook:com.twitter.sdk.android.tweetui
for aar in "$T"/aar/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$T/aar-x/$name"
  unzip -q -o "$aar" -d "$dir"
  if [ -f "$dir/classes.jar" ]; then
    unzip -q -o "$dir/classes.jar" -d "$T/classes"
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    aapt2 compile --dir "$dir/res" -o "$T/res-flat/$name.zip"
    overlays+=(-R "$T/res-flat/$name.zip")
  fi
  if [ -s "$dir/R.txt" ]; then
    package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    case ":$packages:" in *":$package:"*) ;; *) packages="$packages:$package" ;; esac
  fi
done

aapt2 compile --dir src/main/res -o "$T/res-flat/app.zip"
aapt2 link -I "$FRAMEWORK" --manifest src/main/AndroidManifest.xml --auto-add-overlay \
  "${overlays[@]}" -R "$T/res-flat/app.zip" \
  --java "$T/generated-sources/r" --extra-packages "$packages" \
  -o "$T/resources.ap_"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$(realpath "$T/resources.ap_")
android_merged_manifest=$(realpath src/main/AndroidManifest.xml)
android_custom_package=tv.ello
EOF
