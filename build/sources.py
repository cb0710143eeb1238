#!/usr/bin/env python3
"""Copies src/main/java into target/app-src, less the first-commit files the pom still leaves out
(property app.leftOut: one path or glob a line, relative to src/main/java; '#' starts a comment).
Env EXTRA_INCLUDE (space-separated globs) takes matching files back in for a trial build."""
import fnmatch, os, shutil, sys

base = os.environ.get("BASEDIR", os.getcwd())
src = os.path.join(base, "src", "main", "java")
dst = os.path.join(base, "target", "app-src")
left_out = []
for line in os.environ.get("LEFT_OUT", "").splitlines():
    line = line.split("#", 1)[0].strip()
    if line:
        left_out.append(line)
extra = os.environ.get("EXTRA_INCLUDE", "").split()
keep = set()
for d, _, fs in os.walk(src):
    for f in fs:
        rel = os.path.relpath(os.path.join(d, f), src)
        out = any(fnmatch.fnmatch(rel, p) or rel.startswith(p.rstrip("/") + "/") for p in left_out)
        if out and any(fnmatch.fnmatch(rel, p) or rel.startswith(p.rstrip("/") + "/") for p in extra):
            out = False
        if not out:
            keep.add(rel)
for d, _, fs in os.walk(dst):
    for f in fs:
        rel = os.path.relpath(os.path.join(d, f), dst)
        if rel not in keep:
            os.remove(os.path.join(d, f))
for rel in keep:
    s, t = os.path.join(src, rel), os.path.join(dst, rel)
    if not os.path.exists(t) or os.path.getmtime(t) < os.path.getmtime(s) or os.path.getsize(t) != os.path.getsize(s):
        os.makedirs(os.path.dirname(t), exist_ok=True)
        shutil.copy2(s, t)
print(f"sources: {len(keep)} files in the build")
