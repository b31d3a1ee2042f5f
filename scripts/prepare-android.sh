#!/usr/bin/env bash
# Build step: unpacks the AARs that Maven copied, puts their classes on the class paths and runs
# Debian's aapt on the manifest and the resources, which writes every R package and resources.ap_.
# Called by the pom (process-sources) as: prepare-android.sh <target dir> <framework-res.apk> <extra R packages>
set -euo pipefail
target=$1 framework=$2 extra=$3
base=$(cd "$(dirname "$0")/.." && pwd)
mkdir -p "$target/aar" "$target/aar-classes" "$target/classes" "$target/test-classes" "$target/generated-sources/r"

res_args=() packages=$extra
jar_into() { unzip -qq -o "$1" -x 'META-INF/*' -d "$2" || [ $? -eq 11 ]; } # 11: only META-INF inside
unpack() { # <aar> <folder> <classes dir>
  mkdir -p "$2"; unzip -q -o "$1" -d "$2"
  [ -f "$2/classes.jar" ] && jar_into "$2/classes.jar" "$3"
  for jar in "$2"/libs/*.jar; do [ -f "$jar" ] && jar_into "$jar" "$3"; done
  return 0
}
for aar in "$target"/aar-main/*.aar; do
  [ -f "$aar" ] || continue
  dir="$target/aar/main/$(basename "$aar" .aar)"
  unpack "$aar" "$dir" "$target/aar-classes"
  package=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  packages="$packages:$package"
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then res_args+=(-S "$dir/res"); fi
done
# AARs that only the tests bring (androidx.test:monitor from Robolectric)
for aar in "$target"/aar-test/*.aar; do
  [ -f "$target/aar-main/$(basename "$aar")" ] && continue
  unpack "$aar" "$target/aar/test/$(basename "$aar" .aar)" "$target/test-classes"
done

# the main AARs' classes: on kotlinc's class path (it leaves out its own output folder) and in target/classes
cp -r "$target/aar-classes/." "$target/classes/"

assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -I "$framework" \
  -S "$base/src/main/res" "${res_args[@]}" "${assets[@]}" \
  -J "$target/generated-sources/r" --extra-packages "$packages" -F "$target/resources.ap_"
