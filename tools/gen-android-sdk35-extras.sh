#!/bin/sh
# Regenerates src/main/aapt/android-sdk35-extras/res/values/public.xml: every android.R.attr / android.R.color
# of the android-all jar (SDK 35) that Debian's framework-res.apk (API 29) lacks, with its SDK 35 id.
set -e
JAR=$HOME/.m2/repository/org/robolectric/android-all/15-robolectric-14663667-2/android-all-15-robolectric-14663667-2.jar
OUT=src/main/aapt/android-sdk35-extras/res/values/public.xml
T=$(mktemp -d)
aapt dump resources /usr/share/android-framework-res/framework-res.apk 2>/dev/null \
  | sed -nE 's/^ +spec resource 0x01[0-9a-f]+ android:(attr|color)\/([A-Za-z0-9_]+):.*/\1 \2/p' | sort -u > $T/old
(cd $T && unzip -qo "$JAR" 'android/R$attr.class' 'android/R$color.class')
for t in attr color; do
  javap -constants "$T/android/R\$$t.class" | sed -nE "s/.*public static final int ([A-Za-z0-9_]+) = (-?[0-9]+);/$t \1 \2/p"
done | awk 'NR==FNR{old[$1" "$2]=1;next} !(($1" "$2) in old)' $T/old - > $T/new
mkdir -p $(dirname $OUT)
{ echo '<?xml version="1.0" encoding="utf-8"?>'
  echo '<!-- android.R.attr / android.R.color entries of SDK 35 missing from Debian framework-res.apk (API 29), with their SDK 35 ids -->'
  echo '<resources>'
  awk '$1=="attr"{printf "  <attr name=\"%s\"/><public type=\"attr\" name=\"%s\" id=\"0x%08x\"/>\n",$2,$2,$3}
       $1=="color"{printf "  <color name=\"%s\">#0000</color><public type=\"color\" name=\"%s\" id=\"0x%08x\"/>\n",$2,$2,$3}' $T/new
  echo '</resources>'; } > $OUT
rm -rf $T
echo "$(grep -c '<public' $OUT) entries -> $OUT"
