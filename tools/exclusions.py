#!/usr/bin/env python3
"""Works out excluded-sources.txt anew: compiles every file, leaves out the files that have compiler
errors, and repeats until the build passes (a file can fail only because a file it uses was left
out). Developer tool, run from the project's root:

    python3 tools/exclusions.py            # prints the list and what it would change
    python3 tools/exclusions.py --write    # writes it to excluded-sources.txt

A file that the first commit does not hold must compile: the tool names any that fails, and
then writes nothing."""
import os, re, subprocess, sys

LIST = 'excluded-sources.txt'
WORK = 'target/exclusions.txt'
ERRORS = [re.compile(r"^\[ERROR\] file://(\S+?):\d+:\d+ "),      # kotlinc
          re.compile(r"^\[ERROR\] (/\S+\.kt):\d+:\d+$"),        # kotlinc back-end failures
          re.compile(r"^\[ERROR\] (/\S+\.java):\[\d+,\d+\] ")]  # javac
TREE = '/target/src/main/java/'

first = subprocess.run(['git', 'rev-list', '--max-parents=0', 'HEAD'], capture_output=True, text=True).stdout.split()[-1]
first_files = {p[len('src/main/java/'):] for p in subprocess.run(
    ['git', 'ls-tree', '-r', '--name-only', first, 'src/main/java'], capture_output=True, text=True).stdout.split()}
os.makedirs('target', exist_ok=True)
left_out = set()
while True:
    with open(WORK, 'w') as f:
        f.writelines(p + '\n' for p in sorted(left_out))
    out = subprocess.run(['mvn', '-o', '-B', 'compile', f'-Dsource.exclusions={WORK}'], capture_output=True, text=True).stdout
    if 'BUILD SUCCESS' in out:
        break
    failed = {m.group(1).split(TREE, 1)[1] for line in out.splitlines() for r in ERRORS
              for m in [r.match(line)] if m and TREE in m.group(1)}
    if not failed:
        sys.exit(out[-4000:])
    print(f'{len(failed)} more files with errors', flush=True)
    left_out |= failed
new = sorted(left_out - first_files)
if new:
    sys.exit('these files are not the first commit\'s and must compile: ' + ', '.join(new))
old = {l.strip() for l in open(LIST) if l.strip() and not l.startswith('#')}
print(f'{len(left_out)} files left out; comes in: {sorted(old - left_out)}; goes out: {sorted(left_out - old)}')
if '--write' in sys.argv:
    with open(LIST, 'w') as f:
        f.write('# First-commit files under src/main/java that do not compile yet (see README).\n')
        f.writelines(p + '\n' for p in sorted(left_out))
