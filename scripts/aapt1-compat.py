#!/usr/bin/env python3
"""Rewrites an unzipped AAR's res/ for Debian's aapt (v1): expands <macro> definitions into their
references, writes a fraction dimen as an item, lets layouts declare the ids they name, and drops the format of framework attributes redeclared in a styleable.
usage: aapt1-compat.py <res-dir>"""
import os, re, sys

res = sys.argv[1]
files = [os.path.join(r, f) for r, _, fs in os.walk(res) for f in fs if f.endswith('.xml')]
macros = {}
for f in files:
    for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', open(f, encoding='utf-8').read()):
        macros[name] = value.strip()
for f in files:
    s = open(f, encoding='utf-8').read()
    t = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', s)
    for _ in range(3):  # a macro may name another macro
        t = re.sub(r'@macro/([\w.]+)', lambda m: macros.get(m.group(1), m.group(0)), t)
    t = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', t)
    t = re.sub(r'<dimen name="([^"]+)">([\d.]+%)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', t)
    if os.sep + 'layout' in f:  # aapt1 takes a forward @id reference only as @+id
        t = t.replace('"@id/', '"@+id/')
    if t != s:
        open(f, 'w', encoding='utf-8').write(t)
