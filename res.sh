# Packs src/main/res, the npm assets and the ids of R.java into target/resources.ap_.
set -e
r=target/res
rm -rf $r && mkdir -p target && cp -r src/main/res $r && mkdir -p $r/drawable-mdpi
unzip -oq $1/androidx/test/monitor/1.8.0/monitor-1.8.0.aar classes.jar -d target
npm install --no-save --legacy-peer-deps --prefix . @expo/vector-icons@14.1.0 @react-navigation/elements@1.3.31
name() { echo ${1%.*} | tr A-Z/ a-z_ | tr -cd a-z0-9_; }
for f in node_modules/@expo/vector-icons/build/vendor/react-native-vector-icons/Fonts/*.ttf; do cp $f $r/raw/$(name $f).ttf; done
for f in node_modules/@react-navigation/elements/src/assets/back-icon{,-mask}.png; do cp $f $r/drawable-mdpi/$(name $f).png; done
awk 'BEGIN{print "<resources>"} /class/{t=$5} / int /{n=$4; if (t=="style") gsub("_", ".", n); print "<public type=\"" t "\" name=\"" n "\" id=\"" substr($6, 1, 10) "\"/>"} END{print "</resources>"}' src/main/java/com/calnevex/app/R.java > $r/values/public.xml
aapt package -f -M src/main/AndroidManifest.xml -S $r -I $1/org/robolectric/android-all/14-robolectric-10818077/android-all-14-robolectric-10818077.jar -F target/resources.ap_
