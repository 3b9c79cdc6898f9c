#!/usr/bin/env python3
# git merge driver for sources-excluded.txt: a line stays when both sides keep it; a line either side adds comes in.
import sys
o, a, b = (set(l for l in open(p).read().splitlines() if l.strip()) for p in sys.argv[1:4])
r = (o & a & b) | (a - o) | (b - o)
open(sys.argv[2], 'w').write(''.join(l + '\n' for l in sorted(r)))
