#!/usr/bin/env bash
# Runs in Maven's generate-sources phase: copies the sources that are not left out of the build,
# unzips each AAR's classes into the build output, and has aapt make R (for the app and every
# library package) and the resources apk that Robolectric reads.
# Arguments: the build directory, then the pom's list of left-out sources (globs under src/main/java).
set -euo pipefail
out=$1
left_out=$2
base=$(cd "$(dirname "$0")/.." && pwd)

src=$out/included-sources
rm -rf "$src"
mkdir -p "$src"
cd "$base/src/main/java"
set -f
find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's|^\./||' | while read -r f; do
  for p in $left_out; do
    [[ $f == $p ]] && continue 2
  done
  mkdir -p "$src/$(dirname "$f")"
  cp -p "$f" "$src/$f"
done
set +f

mkdir -p "$out/classes" "$out/test-classes/com/android/tools" "$out/generated-sources/r"
res_args=()
packages=()
for aar in "$out"/aar/*.aar; do
  dir=$out/aar-unzipped/$(basename "$aar" .aar)
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    if [ -f "$dir/classes.jar" ]; then unzip -q -o "$dir/classes.jar" -d "$out/classes"; fi
    # This aapt reads ids only in the older form <item type="id" .../>.
    if [ -d "$dir/res" ]; then find "$dir/res" -name '*.xml' -path '*/values*' -exec sed -i 's|<id name="\([^"]*\)"/>|<item type="id" name="\1"/>|g' {} +; fi
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" \
  -I /usr/share/android-framework-res/framework-res.apk -S "$base/src/main/res" "${res_args[@]}" \
  --extra-packages "$extra" -J "$out/generated-sources/r" -F "$out/resources.ap_"

cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$out/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=sk.zallarix.simplenotesreminder
PROPS
