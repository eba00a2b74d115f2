#!/usr/bin/env python3
"""Rewrites an unpacked AAR's res/ folder (in place) so that Debian's aapt 1 accepts it.

aapt 1 predates some AAPT2-era forms: <id> elements, <macro>, percent dimens, res/*-v30+ folders,
platform attributes newer than the framework-res.apk it links against (android:lStar), forward
@id/ references and platform attributes re-declared with a format inside a styleable.
Usage: sanitize_res.py RES_DIR
"""
import os, re, shutil, sys

res = sys.argv[1]

def api_level(folder):
    m = re.search(r"-v(\d+)(?:-|$)", folder)
    return int(m.group(1)) if m else 0

for d in os.listdir(res):
    if api_level(d) >= 30:
        shutil.rmtree(os.path.join(res, d))

macros = {}
for d in os.listdir(res):
    if not d.startswith("values"):
        continue
    for f in os.listdir(os.path.join(res, d)):
        text = open(os.path.join(res, d, f), encoding="utf-8").read()
        for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text):
            macros[name] = value.strip()

def expand_macros(text):
    for _ in range(5):
        new = re.sub(r"@macro/([A-Za-z0-9_.]+)", lambda m: macros.get(m.group(1), m.group(0)), text)
        if new == text:
            break
        text = new
    return text

lstar_used = False
for d in os.listdir(res):
    folder = os.path.join(res, d)
    for f in os.listdir(folder):
        path = os.path.join(folder, f)
        if not f.endswith(".xml"):
            continue
        text = original = open(path, encoding="utf-8").read()
        text = expand_macros(text)
        if d.startswith("values"):
            text = re.sub(r'<macro name="[^"]+">[^<]*</macro>', "", text)
            text = re.sub(r"<id\s+name=\"([^\"]+)\"\s*/>", r'<item type="id" name="\1"/>', text)
            text = re.sub(r"<id\s+name=\"([^\"]+)\"\s*>\s*</id>", r'<item type="id" name="\1"/>', text)
            text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>',
                          r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
            text = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r"\1", text)
            text = re.sub(r'<attr format="[^"]*"\s+(name="android:[^"]+")', r"<attr \1", text)
            if "android:lStar" in text:
                lstar_used = True
                text = text.replace('<attr name="android:lStar"/>', '<attr name="android_lStar"/>')
                text = re.sub(r'<item name="android:lStar">[^<]*</item>', "", text)
        else:
            text = re.sub(r'"@id/', '"@+id/', text)
            text = re.sub(r'\s+android:lStar="[^"]*"', "", text)
        if text != original:
            open(path, "w", encoding="utf-8").write(text)

if lstar_used:
    os.makedirs(os.path.join(res, "values"), exist_ok=True)
    with open(os.path.join(res, "values", "zz_lstar.xml"), "w") as out:
        out.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n'
                  '  <attr name="android_lStar" format="float"/>\n</resources>\n')
