#!/usr/bin/env bash
# Android resource step of the Maven build (no Android SDK here):
#  1. unpacks each AAR of target/aar-files and puts its classes on the class path (target/classes);
#  2. makes its res/ acceptable to Debian's aapt 1 (sanitize_res.py);
#  3. stages the app's res/ (navigation graphs go to xml/, as aapt 1 has no res/navigation);
#  4. links everything with aapt into target/resources.ap_ and writes the R.java files.
# Usage: android-prepare.sh BASEDIR TARGET APP_PACKAGE CLASSES_DIR EXTRA_PACKAGES
set -euo pipefail
base=$1 target=$2 app_package=$3 classes=$4 extra=$5
here=$(cd "$(dirname "$0")" && pwd)
aars=$target/aars
mkdir -p "$aars" "$classes"

packages=()
res_dirs=()
for aar in "$target"/aar-files/*.aar; do
  name=$(basename "$aar" .aar)
  out=$aars/$name
  if [ ! -f "$out/.done" ] || [ "$aar" -nt "$out/.done" ]; then
    rm -rf "$out"; mkdir -p "$out"
    unzip -q -o "$aar" -d "$out"
    [ -f "$out/classes.jar" ] && unzip -q -o "$out/classes.jar" -d "$classes"
    for lib in "$out"/libs/*.jar; do
      [ -f "$lib" ] && unzip -q -o "$lib" -d "$classes"
    done
    [ -d "$out/res" ] && python3 "$here/sanitize_res.py" "$out/res"
    touch "$out/.done"
  fi
  [ -d "$out/res" ] && [ -n "$(ls -A "$out/res")" ] && res_dirs+=(-S "$out/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$out/AndroidManifest.xml" | head -n 1)
  # Only the packages whose bytecode uses their own R get an R class.
  if [ -n "$pkg" ] && [ -f "$out/classes.jar" ] && [ "$(unzip -p "$out/classes.jar" | grep -ac "${pkg//.//}/R\\$")" != 0 ]; then
    packages+=("$pkg")
  fi
done
[ -n "$extra" ] && packages+=(${extra//:/ })

staged=$target/res-staged
rm -rf "$staged"; mkdir -p "$staged"
if [ -d "$base/src/main/res" ]; then
  cp -r "$base/src/main/res/." "$staged/"
fi
if [ -d "$staged/navigation" ]; then
  mkdir -p "$staged/xml"
  mv "$staged"/navigation/*.xml "$staged/xml/"
  rmdir "$staged/navigation" 2>/dev/null || rm -rf "$staged/navigation"
fi
grep -rl '@navigation/' "$staged" | xargs -r sed -i 's#@navigation/#@xml/#g' || true

rdir=$target/generated-sources/r
rm -rf "$rdir"; mkdir -p "$rdir"
assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
extra_arg=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" -S "$staged" "${res_dirs[@]}" "${assets[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$rdir" --custom-package "$app_package" --extra-packages "$extra_arg" \
  -F "$target/resources.ap_"

# Strip the javadoc blocks (they make R.java files several times larger).
find "$rdir" -name R.java -exec perl -0pi -e 's#/\*\*.*?\*/##gs' {} +

# R.navigation: the graphs were linked as xml resources; the code names them R.navigation.*.
app_r=$rdir/${app_package//.//}/R.java
if [ -d "$base/src/main/res/navigation" ]; then
  {
    echo "    public static final class navigation {"
    for f in "$base"/src/main/res/navigation/*.xml; do
      n=$(basename "$f" .xml)
      echo "        public static final int $n = xml.$n;"
    done
    echo "    }"
    echo "}"
  } > "$rdir/navigation.part"
  perl -0pi -e 's/\}\s*\z//' "$app_r"
  cat "$rdir/navigation.part" >> "$app_r"
  rm "$rdir/navigation.part"
fi
