/*
 * Copies bundled asset data out to shared storage. copyExData returns at once when the
 * first-launch marker exists; otherwise it runs copyDeepPath, which acts only while needDeepPath
 * is set, then copyShallowFile, and then creates the marker so later calls skip the copy. Both
 * copy paths end in copyLargeFile, which builds one output file from a single asset or from its
 * numbered split parts. copyShallowFile also hands archive assets to unzipFile. Destination paths
 * put the app's package name in place of the literal "pkgname".
 */
package com.xiaomi.helper;

import android.content.Context;
import android.content.res.AssetManager;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class IOUtils {
    public static boolean needDeepPath = false;

    /**
     * Each entry is a path under /sdcard/Android/ that must contain "pkgname/". copyDeepPath reads
     * the asset from the part after that segment, under the deep-path asset folder. Example:
     * "data/pkgname/abc/xmdeepthusage.txt" gives index 5, and substring(13) gives
     * "abc/xmdeepthusage.txt", so the asset read is "xmdeeppath/abc/xmdeepthusage.txt".
     */
    public static String[] deepPathLargeFiles = new String[]{
            "data/pkgname/abc/xmdeepthusage.txt",
            "obb/pkgname/bcd/xmdeepthusage.txt",
    };

    private static String dataPath = "xmdata";
    private static String obbPath = "xmobb";
    private static String deepPath = "xmdeeppath";
    private static String zippfx = "xmzippfx";
    /**
     * A large asset can be stored as parts named <name>.xmsplitsfx0, <name>.xmsplitsfx1 and so on.
     * copyLargeFile appends them in number order.
     */
    private static String splitsfx = ".xmsplitsfx";

    /**
     * Returns true while the first-launch marker is missing. copyExData creates it once its copy
     * is done.
     */
    public static boolean isFirstLaunch(Context context) {
        return !firstLaunchMarker(context).exists();
    }

    private static File firstLaunchMarker(Context context) {
        return new File("/data/data/" + context.getPackageName() + "/xmfirstlaunch/tag");
    }

    /**
     * Expands a zip asset into outDir and keeps each entry's relative path. A failure while
     * writing one entry is logged and the loop moves on to the next entry. A failure opening the
     * asset or reading the next entry header propagates as IOException.
     */
    public static void unzipFile(Context context, String assetDir, String outDir) throws IOException {
        InputStream in = context.getAssets().open(assetDir);
        java.util.zip.ZipInputStream zin = new ZipInputStream(in);
        java.util.zip.ZipEntry entry = null;
        while ((entry = zin.getNextEntry()) != null) {
            String filename = entry.getName();
            Log.e("IOUtils", "copy " + filename);
            try {
                if (!entry.isDirectory()) {
                    File outfile = new File(outDir + File.separator + filename);
                    if (!outfile.exists()) {
                        outfile.getParentFile().mkdirs();
                        outfile.createNewFile();
                    }
                    FileOutputStream out = new FileOutputStream(outfile);
                    byte[] buffer = new byte[1024 * 1024];
                    int count = 0;
                    // zin.read returns -1 at the end of the current entry, not at the end of the
                    // archive, so this loop copies exactly one entry.
                    while ((count = zin.read(buffer)) != -1) {
                        out.write(buffer, 0, count);
                    }
                    out.close();
                } else {
                    File outfile = new File(outDir + File.separator + filename);
                    if (!outfile.exists()) {
                        outfile.mkdirs();
                    }
                }
                Log.e("IOUtils", "成功解压:" + filename);
            } catch (Exception e) {
                Log.e("IOUtils", "解压" + filename + "失败");
            }
        }

        zin.close();
        in.close();

        Log.e("IOUtils", "解压结束");
    }

    /**
     * Example: if only "a.bin.xmsplitsfx0" and "a.bin.xmsplitsfx1" exist, opening "a.bin" fails
     * and split mode turns on. Parts 0 and 1 are then appended, part 2 fails to open, and the loop
     * ends. If neither the whole asset nor part 0 exists, outFilename is left as an empty file.
     */
    public static void copyLargeFile(Context context, String assetFileName, String outFilename) throws IOException {
        Log.e("IOUtils", "src:" + assetFileName + " dst:" + outFilename);

        AssetManager am = context.getAssets();
        File file = new File(outFilename);
        file.getParentFile().mkdirs();

        FileOutputStream out = new FileOutputStream(file);
        byte[] buffer = new byte[1024 * 1024];
        int count = 0;
        boolean split = false;
        int splitCount = 0;
        // A whole asset is copied as is; if it is missing, its numbered parts are appended in order
        while (true) {
            String thisAssetName = assetFileName;
            if (split) {
                thisAssetName += splitsfx + splitCount;
                splitCount++;
            }

            try {
                InputStream is = am.open(thisAssetName);
                count = 0;
                while ((count = is.read(buffer)) != -1) {
                    out.write(buffer, 0, count);
                }
                is.close();

                if (split == false) {
                    break;
                }
            } catch (IOException e) {
                // Only the first failure, on the whole name, switches to split mode and retries.
                // Any later failure marks the end of the parts.
                if (split == false) {
                    split = true;
                    continue;
                }

                break;
            }
        }

        out.close();
    }

    public static void copyDeepPath(Context context) throws IOException {
        if (IOUtils.needDeepPath == false) {
            return;
        }
        String packageName = context.getPackageName();
        for (String deepPathLargeFile : IOUtils.deepPathLargeFiles) {
            int index = deepPathLargeFile.indexOf("pkgname");
            String path = deepPathLargeFile.substring(index + 8);
            path = deepPath + "/" + path;
            String from = path.replace("/", File.separator);
            String to = "/sdcard/Android/" + deepPathLargeFile;
            to = to.replace("pkgname", packageName);
            to = to.replace("/", File.separator);
            copyLargeFile(context, from, to);
        }
    }

    public static void copyShallowFile(Context context) {
        List<String> list;
        String packageName = context.getPackageName();
        Map<String, String> copyPath = new HashMap<>();
        copyPath.put(dataPath, "/sdcard/Android/data/pkgname".replace("pkgname", packageName).replace("/", File.separator));
        copyPath.put(obbPath, "/sdcard/Android/obb/pkgname".replace("pkgname", packageName).replace("/", File.separator));

        AssetManager am = context.getAssets();
        for (String assetDir : copyPath.keySet()) {
            String outDir = copyPath.get(assetDir);
            try {
                list = Arrays.asList(am.list(assetDir));
            } catch (IOException e) {
                Log.e("IOUtils", "no :" + assetDir);
                continue;
            }
            for (String filename : list) {
                if (filename.startsWith(zippfx)) {
                    try {
                        unzipFile(context, assetDir + File.separator + filename, outDir);
                    } catch (IOException e) {
                        Log.e("IOUtils", "unzip failed :" + assetDir);
                    }
                    continue;
                }
                // Keeps names without the split suffix and names ending in part 0. For example,
                // "big.bin.xmsplitsfx1" is skipped because its part is picked up through part 0.
                if (!(filename.endsWith(splitsfx + 0) || filename.contains(splitsfx) == false)) {
                    continue;
                }
                String formFile = assetDir + File.separator + filename;
                String toFile = outDir + File.separator + filename;
                // Part 0 is mapped back to the base name "big.bin". copyLargeFile then finds no
                // asset by that name and reassembles all the parts into "big.bin".
                if (filename.endsWith(splitsfx + 0)) {
                    filename = filename.substring(0, filename.length() - (splitsfx + 0).length());
                    formFile = assetDir + File.separator + filename;
                    toFile = outDir + File.separator + filename;
                }
                try {
                    copyLargeFile(context, formFile, toFile);
                } catch (IOException e) {
                }
            }
        }
    }

    /**
     * The marker is created only after both copies return. An exception from copyDeepPath leaves
     * the marker missing, so the whole copy runs again on the next call.
     */
    public static void copyExData(Context context) throws IOException {
        if (isFirstLaunch(context) == false) {
            return;
        }
        copyDeepPath(context);
        copyShallowFile(context);
        firstLaunchMarker(context).mkdirs();
    }

}
