#!/bin/bash
# Run by Maven (antrun, generate-sources) after maven-dependency-plugin copied every AAR into target/aars/.
#  1. unzips each AAR into target/aar/<name>/ and its classes.jar (+ libs/*.jar) into target/aar-classes;
#  2. runs Debian's aapt over src/main/res + every AAR's res/ against framework-res.apk: R.java for the app package
#     and target/resources.ap_ (binary resources + manifest + assets, read by Robolectric); each library package
#     gets a small R whose nested classes extend the app's; all R classes are compiled into target/aar-classes;
#  3. every build: target/classes := a (hard-linked) copy of target/aar-classes, so these classes are on every compile and test
#     class path (kotlinc, kapt, javac, surefire) and nothing from an earlier build is left over.
set -euo pipefail
cd "$(dirname "$0")"
T=target; A=$T/aar; C=$T/aar-classes; FW=/usr/share/android-framework-res/framework-res.apk
EXTRA_R_PACKAGES="de.lorbevik.business.android.aldi_us de.lorbevik.business.aldi"   # own code that imports <pkg>.R besides the manifest's package
[ -f "$FW" ] && command -v aapt >/dev/null || { echo "aar.sh: needs 'apt-get install aapt android-framework-res'" >&2; exit 1; }
# Steps 1-2 run only when the set of AARs or the app's res/assets/manifest changed.
KEY=$( (find $T/aars -name '*.aar' -printf '%f %s\n'
        echo "$EXTRA_R_PACKAGES"; find src/main/AndroidManifest.xml src/main/res $(ls -d src/main/assets 2>/dev/null) -type f -printf '%p %s %T@\n') | sort | md5sum)
if [ "$KEY" != "$(cat $T/aar.stamp 2>/dev/null)" ]; then
  rm -rf $A $T/r-src $C; mkdir -p $A $T/r-src $C
  for f in $T/aars/*.aar; do n=$(basename $f .aar); mkdir -p $A/$n; unzip -qo $f -d $A/$n; done
  # Debian's framework-res.apk is Android 10 (API 29). Drop the AARs' res folders for API 30+ (-v30..-v39): they use
  # framework attrs/colors aapt can't find there (lStar, windowSplashScreen*, system_accent*...). Core >= 1.7 also names
  # android:lStar in a styleable: make it a local attr, so R.styleable.ColorStateListItem_android_lStar still exists.
  find $A/*/res -mindepth 1 -maxdepth 1 -type d -regextype posix-extended -regex '.*-v3[0-9]' -exec rm -rf {} +
  # aapt 1 can't read some things in AARs built with aapt2: <macro> (material >= 1.8: each @macro/m is replaced by
  # its value), <id name=x/>, <dimen>30%</dimen>, <attr format=.. name="android:x"/>, forward "@id/x" in layouts.
  sed -n 's#.*<macro name="\([^"]*\)">\([^<]*\)</macro>.*#s|@macro/\1\\b|\2|g#p' $A/*/res/values/values.xml > $T/macros.sed
  find $A -path '*/res/*' -name '*.xml' -print0 | xargs -0 sed -i -f $T/macros.sed -e '/<macro /d' \
    -e 's|<id name=\("[^"]*"\) */>|<item type="id" name=\1/>|g' \
    -e 's|<dimen name=\("[^"]*"\)>\([0-9.]*%\)</dimen>|<item name=\1 type="dimen">\2</item>|g' \
    -e 's|<attr format="[^"]*" name="android:|<attr name="android:|g' \
    -e 's|<attr name="android:lStar"/>|<attr name="android_lStar" format="float"/>|'
  find $A -path '*/res/*' -not -path '*/res/values*' -name '*.xml' -print0 | xargs -0 sed -i 's|"@id/|"@+id/|g'
  RES=(); PKGS=()
  for d in $A/*/; do
    [ -f $d/classes.jar ] && unzip -qo $d/classes.jar -d $C
    for j in $d/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $C; done
    [ -d $d/res ] && RES+=(-S $d/res)
    [ -s $d/R.txt ] && PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1)")
  done
  ASSETS=(); [ -d src/main/assets ] && ASSETS=(-A src/main/assets)
  # The first -S wins on a clash, so the app's own res override the libraries'.
  aapt package -f -m --auto-add-overlay --no-version-vectors -I $FW -M src/main/AndroidManifest.xml \
    -S src/main/res "${RES[@]}" "${ASSETS[@]}" -J $T/r-src -F $T/resources.ap_
  # Library R classes: field look-up goes through superclasses and AAR code reads R fields with getstatic, so an empty
  # subclass of the app's R.<type> gives each library the same ids (aapt --extra-packages would write ~2.5 MB per package).
  APP=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' src/main/AndroidManifest.xml | head -1); R=$T/r-src/${APP//.//}/R.java
  sed -i 's/public static final class /public static class /' $R
  TYPES=$(sed -n 's/^    public static class \([a-z_]*\) {/\1/p' $R)
  for p in $(printf '%s\n' "${PKGS[@]}" $EXTRA_R_PACKAGES | sort -u); do
    mkdir -p $T/r-src/${p//.//}
    { echo "package $p; public final class R {"
      for t in $TYPES; do echo "  public static final class $t extends $APP.R.$t { }"; done; echo "}"; } > $T/r-src/${p//.//}/R.java
  done
  javac -nowarn -d $C $(find $T/r-src -name R.java)
  echo "$KEY" > $T/aar.stamp
fi
rm -rf $T/classes; cp -al $C $T/classes   # hard links: fast; nothing writes into these files in place
rm -rf $T/aars   # refilled by copy-dependencies each build, so an AAR no longer depended on drops out
