#!/usr/bin/env bash
# Build step run by Maven (generate-sources): selects the built sources, unpacks the AARs and makes R
# with Debian's aapt. Inputs: build/sources/*.txt (paths or globs below src/main/java, '#' comments),
# target/aars (copied by maven-dependency-plugin). Outputs: target/selected-src, target/classes
# (the AARs' classes), target/generated-sources/r, target/resources.ap_.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
shopt -s globstar nullglob

# 1. sources
rm -rf "$T/selected-src"; mkdir -p "$T/selected-src"
(cd src/main/java
 for f in ../../../build/sources/*.txt; do
   while IFS= read -r line; do
     line="${line%%#*}"; line="$(echo "$line" | xargs)"; [ -n "$line" ] || continue
     matched=0
     for p in $line; do [ -f "$p" ] && { cp --parents "$p" "../../../$T/selected-src/"; matched=1; }; done
     [ $matched = 1 ] || echo "prepare.sh: no file matches '$line' ($f)" >&2
   done < "$f"
 done)

# 2. AARs: classes onto the class path, res/ into aapt
rm -rf "$T/aar"; mkdir -p "$T/aar" "$T/classes"
pkgs=(); resargs=()
for a in "$T"/aars/*.aar; do
  n="$(basename "$a" .aar)"; d="$T/aar/$n"; mkdir -p "$d"
  unzip -q -o "$a" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d "$T/classes" -x "META-INF/*" 2>/dev/null || true
  # Kotlin's module files name the facades of top-level functions (viewModels, bundleOf, ...)
  [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" 'META-INF/*.kotlin_module' -d "$T/classes" 2>/dev/null || true
  for j in "$d"/libs/*.jar; do unzip -q -o "$j" -d "$T/classes" -x "META-INF/*" 2>/dev/null || true; done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    # aapt v1 rewrites that lose nothing
    find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
      -e 's#<id name=#<item type="id" name=#g' \
      -e 's#<attr format="[^"]*" name="android:([^"]*)"#<attr name="android:\1"#g' \
      -e 's#<attr name="android:([^"]*)" format="[^"]*"#<attr name="android:\1"#g' {} +
    find "$d/res" -name '*.xml' ! -path '*/values*' -exec sed -i -e 's#="@id/#="@+id/#g' {} +
    rm -rf "$d"/res/*-v3[0-9]* "$d"/res/*-v[4-9][0-9]*
    resargs+=(-S "$d/res")
    p="$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
    [ -n "$p" ] && pkgs+=("$p")
  fi
done

# 3. R and the resource table
mkdir -p "$T/generated-sources/r"
extra="$(printf '%s\n' "${pkgs[@]}" com.selnodex | sort -u | paste -sd: -)"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${resargs[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$T/generated-sources/r" \
  --extra-packages "$extra" -F "$T/resources.ap_"

# 4. the stand-in for the native library "native-lib" (stubs/native), loaded by the tests
#    through -Djava.library.path=target/native
jdk="$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")"
mkdir -p "$T/native"
gcc -shared -fPIC -O2 -I"$jdk/include" -I"$jdk/include/linux" stubs/native/native-lib.c -o "$T/native/libnative-lib.so"
