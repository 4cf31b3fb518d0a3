#!/usr/bin/env python3
"""git merge driver for left-out.txt: a line stays only if neither side removed it; lines that
either side added are kept. usage (from .git/config): merge-left-out.py %O %A %B (writes %A)"""
import sys

base, ours, theirs = ([l for l in open(p).read().splitlines()] for p in sys.argv[1:4])
b, t = set(base), set(theirs)
o = set(ours)
out = [l for l in ours if l not in b or l in t]
out += [l for l in theirs if l not in b and l not in o]
open(sys.argv[2], 'w').write('\n'.join(out) + '\n')
