#!/usr/bin/env python3
"""Unpacks a library jar compiled against the old Android support library into a class folder,
rewriting its support-library class names to their AndroidX counterparts (what Android's jetifier
does for an app build). Usage: jetify.py CLASSES_JAR OUTPUT_DIR"""
import os, struct, sys, zipfile

# support-library name prefix -> AndroidX name prefix (internal form)
RENAMES = [
    ('android/support/annotation/', 'androidx/annotation/'),
    ('android/support/design/widget/AppBarLayout', 'com/google/android/material/appbar/AppBarLayout'),
    ('android/support/design/widget/CoordinatorLayout', 'androidx/coordinatorlayout/widget/CoordinatorLayout'),
    ('android/support/v4/content/ContextCompat', 'androidx/core/content/ContextCompat'),
    ('android/support/v4/view/NestedScrolling', 'androidx/core/view/NestedScrolling'),
    ('android/support/v4/view/ScrollingView', 'androidx/core/view/ScrollingView'),
    ('android/support/v4/view/ViewCompat', 'androidx/core/view/ViewCompat'),
    ('android/support/v4/view/ViewPager', 'androidx/viewpager/widget/ViewPager'),
    ('android/support/v4/widget/NestedScrollView', 'androidx/core/widget/NestedScrollView'),
    ('android/support/v7/widget/RecyclerView', 'androidx/recyclerview/widget/RecyclerView'),
]
# bytes taken by each constant-pool entry after its tag (CONSTANT_Utf8 is read by its length)
SIZES = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}


def rewrite(data):
    """Returns the class file with every CONSTANT_Utf8 entry renamed (names and descriptors)."""
    count = struct.unpack('>H', data[8:10])[0]
    out = bytearray(data[:10])
    pos, index = 10, 1
    while index < count:
        tag = data[pos]
        if tag == 1:
            length = struct.unpack('>H', data[pos + 1:pos + 3])[0]
            text = data[pos + 3:pos + 3 + length]
            for old, new in RENAMES:
                text = text.replace(old.encode(), new.encode())
            out += b'\x01' + struct.pack('>H', len(text)) + text
            pos += 3 + length
        else:
            out += data[pos:pos + 1 + SIZES[tag]]
            pos += 1 + SIZES[tag]
            if tag in (5, 6):
                index += 1
        index += 1
    return bytes(out + data[pos:])


def main(jar, target):
    with zipfile.ZipFile(jar) as zf:
        for name in zf.namelist():
            if name.endswith('/'):
                continue
            data = zf.read(name)
            if name.endswith('.class'):
                data = rewrite(data)
            path = os.path.join(target, name)
            os.makedirs(os.path.dirname(path), exist_ok=True)
            with open(path, 'wb') as f:
                f.write(data)


if __name__ == '__main__':
    main(sys.argv[1], sys.argv[2])
