/*
 * Static helpers that read facts about the Android device and write to logcat: SDK and release
 * level, model matching, a root check, storage and memory sizes, device identifiers and Play
 * Services availability. The class names, property keys, model names and other text they compare
 * against or look up come from the private strings table, which the static initializer builds once
 * by passing each source string through toChars and then decodeString. Methods read that table
 * only by fixed index. All logging funnels into logMessage, with logAtLevel and the four log
 * wrappers only choosing the priority. Storage figures come from StatFs as block count times block
 * size.
 */
package fr.pcsoft.wdjava.core.datetime;

import android.app.ActivityManager;
import android.content.ContentResolver;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.google.android.gms.common.GoogleApiAvailability;

import fr.pcsoft.wdjava.core.version.AndroidVersion;
import fr.pcsoft.wdjava.core.application.AppConfig;
import fr.pcsoft.wdjava.core.application.ApplicationException;
import fr.pcsoft.wdjava.core.application.BuildType;
import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.exceptions.GenericException;
import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.file.WDFileException;
import fr.pcsoft.wdjava.ui.dialogue.DialogManager;
import fr.pcsoft.wdjava.ui.system.SystemVersionProvider;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

public class DeviceInfo {
    /**
     * Filled once by the static initializer; every use reads a fixed index, so entries must keep
     * their positions.
     */
    private static final String[] strings;

    /**
     * Values 2, 3 and 4 equal the android.util.Log priorities for verbose, debug and info, which
     * lets logMessage switch on these constants directly.
     */
    public static final int LEVEL_BASIC = 1;
    public static final int LEVEL_VERBOSE = 2;
    public static final int LEVEL_DEBUG = 3;
    public static final int LEVEL_INFO = 4;


    public static final int getProcessId() {
        return android.os.Process.myPid();
    }

    /**
     * Reports whether the class named by entry 24 can be loaded; one-argument Class.forName also
     * initializes it, and only ClassNotFoundException counts as absence, so other loading errors
     * propagate.
     */
    public static final boolean hasOptionalClassB() {
        boolean found = false;
        try {
            Class.forName(strings[24]);
            found = true;
        } catch (ClassNotFoundException e) {
        }
        return found;
    }

    /**
     * Same probe as hasOptionalClassB, for the class named by entry 17.
     */
    public static final boolean hasOptionalClassA() {
        boolean found = false;
        try {
            Class.forName(strings[17]);
            found = true;
        } catch (ClassNotFoundException e) {
        }
        return found;
    }

    /**
     * Compares the version number from SystemVersionProvider as a double, not the SDK level from
     * getSdkVersion.
     */
    public static final boolean isAndroidSevenOrLater() {
        return SystemVersionProvider.getVersion() >= 7.0d;
    }

    /**
     * LEVEL_VERBOSE logs at priority 3, LEVEL_DEBUG at priority 7, LEVEL_INFO at priority 6, and
     * LEVEL_BASIC or any other value at priority 4; for example logAtLevel(LEVEL_INFO, m) ends in
     * Log.e.
     */
    public static final void logAtLevel(int level, String message) {
        switch (level) {
            case LEVEL_VERBOSE:
                logDebug(message);
                return;
            case LEVEL_DEBUG:
                logWtf(message);
                return;
            case LEVEL_INFO:
                logError(message);
                return;
            default:
                logInfo(message);
                return;
        }
    }

    /**
     * Each case compares Build fields with table entries, LG04 and LG05 requiring both model and
     * brand to match; every case returns or assigns, and any other enum value yields false.
     */
    public static final boolean matchesDeviceType(DeviceType dt) {
        boolean matches = true;
        switch (dt) {
            case HUAWEI:
                matches = getDeviceFingerprint().equals(strings[10]);
                break;
            case LG01:
                return Build.MODEL.equals(strings[3]);
            case LG02:
                matches = Build.MODEL.equals(strings[4]);
                break;
            case LG03:
                return Build.MODEL.equals(strings[6]);
            case LG04:
                matches = Build.MODEL.equals(strings[5]) && Build.BRAND.equals(strings[8]);
                break;
            case LG05:
                return Build.MODEL.equals(strings[9]) && Build.BRAND.equals(strings[7]);
            default:
                matches = false;
                break;
        }
        return matches;
    }

    /**
     * With fastTest a matching tags value alone decides; otherwise the answer becomes the outcome
     * of scanning the file named by entry 21.
     */
    public static final boolean isRooted(boolean fastTest) {
        // The value is lowercased before the prefix test, and the same entry 18 serves as both
        // fallback and expected prefix.
        String tags = AppConfig.getString(BuildType.SYSTEM, strings[23], strings[18]).toLowerCase();
        boolean isRooted = tags.startsWith(strings[18]);
        if (isRooted) {
            if (fastTest) {
                isRooted = true;
            } else {
                File buildProp = new File(strings[21]);
                // Starts true, so once the tags test has passed, a missing file or a read error
                // still leaves isRooted true.
                boolean result = true;
                BufferedReader bufferedReader = null;
                if (buildProp.exists()) {
                    try {
                        String line;
                        bufferedReader = new BufferedReader(new FileReader(buildProp));
                        // Each line is lowercased before testing; the loop stops at the first line
                        // that starts with entry 20 and contains entry 22, or at end of file.
                        do {
                            line = bufferedReader.readLine();
                            if (line == null) {
                                break;
                            }
                            line = line.toLowerCase();
                        } while (!(line.startsWith(strings[20]) && line.contains(strings[22])));
                        // A matching line clears the result; reaching the end of the file keeps it
                        result = line == null;
                        // With no finally block, the reader is closed here on the normal path and
                        // again in each catch branch; the Throwable branch closes and then
                        // rethrows.
                        if (bufferedReader != null) {
                            try {
                                bufferedReader.close();
                            } catch (IOException e) {
                            }
                        }

                    } catch (IOException e2) {
                        // The result has not been updated yet, so it stays true after an
                        // IOException.
                        DebugLog.log(strings[19], e2);
                        if (bufferedReader != null) {
                            try {
                                bufferedReader.close();
                            } catch (IOException e) {
                            }
                        }
                    } catch (Throwable th) {
                        if (bufferedReader != null) {
                            try {
                                bufferedReader.close();
                            } catch (IOException e) {
                            }
                        }
                        throw th;
                    }
                }
                isRooted = result;
            }
        }
        return isRooted;
    }

    /**
     * Concatenation of Build.BRAND, Build.PRODUCT and Build.DEVICE in that order, which the HUAWEI
     * case of matchesDeviceType compares with a table entry.
     */
    public static final String getDeviceFingerprint() {
        return new StringBuffer().append(Build.BRAND).append("").append(Build.PRODUCT).append("").append(Build.DEVICE).toString();
    }

    public static final boolean isVersionAtLeast(AndroidVersion buildVer) {
        return getSdkVersion() >= buildVer.getNumero();
    }

    /**
     * Returns 1 when the external storage state equals entry 1, 2 when it equals entry 0, and 0
     * for any other state.
     */
    public static final int getExternalStorageState() {
        String storageState = Environment.getExternalStorageState();
        int ret = 0;
        if (strings[1].equals(storageState)) {
            ret = 1;
        } else if (strings[0].equals(storageState)) {
            ret = 2;
        }
        return ret;
    }

    /**
     * Priority 7 is written through Log.println in logMessage.
     */
    public static final void logWtf(String msg) {
        logMessage(msg, 7);
    }

    public static final void logInfo(String msg) {
        logMessage(msg, 4);
    }

    public static final void logDebug(String msg) {
        logMessage(msg, 3);
    }

    public static final void logError(String msg) {
        logMessage(msg, 6);
    }

    /**
     * Returns silently when Play Services report code 0; otherwise throws GenericException with
     * the error text and code, unless the error is user-resolvable and DialogManager reports that
     * it showed its dialog.
     */
    public static final void checkGooglePlayServices() throws GenericException {
        boolean resolvable = false;
        int errorCode = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(WDAppManager.getContext());
        if (errorCode != 0) {
            String errMsg = GoogleApiAvailability.getInstance().getErrorString(errorCode);
            if (GoogleApiAvailability.getInstance().isUserResolvableError(errorCode)) {
                resolvable = true;
            }
            if (!resolvable || !DialogManager.getInstance().showErrorDialog(errorCode, errMsg)) {
                throw new GenericException(errMsg, errorCode);
            }
        }
    }

    /**
     * Total bytes of the external storage volume when mode is LEVEL_INFO, free bytes for any other
     * mode, and 0 when the directory is null or missing.
     */
    public static final long getStorageSize(int mode) throws WDFileException {
        long retour = 0;
        File sdCard = getExternalStorageDir();
        if (sdCard != null && sdCard.exists()) {
            StatFs stat = new StatFs(sdCard.getPath());
            if (stat != null) {
                if (mode == LEVEL_INFO) {
                    // Both factors are widened to long before multiplying, so 4,000,000 blocks of
                    // 4096 bytes give 16,384,000,000 instead of an overflowed int.
                    retour = ((long) stat.getBlockCount()) * ((long) stat.getBlockSize());
                } else {
                    retour = ((long) stat.getAvailableBlocks()) * ((long) stat.getBlockSize());
                }
            }
        }
        return retour;
    }

    /**
     * On Marshmallow and later the permission named by entry 13 is checked first; a refusal
     * becomes WDFileException 101794 carrying the original message, so getStorageSize throws
     * instead of returning 0.
     */
    public static final File getExternalStorageDir() throws WDFileException {
        if (isVersionAtLeast(AndroidVersion.MARSHMALLOW)) {
            try {
                fr.pcsoft.wdjava.core.application.WDAppManager.checkPermissions(new String[]{strings[13]});
            } catch (ApplicationException e) {
                throw new WDFileException(101794, e.getMessage());
            }
        }
        return Environment.getExternalStorageDirectory();
    }

    /**
     * Jelly Bean and later read totalMem from ActivityManager; earlier levels parse the first line
     * of the file named by entry 15.
     */
    public static final long getTotalMemory() {
        if (isVersionAtLeast(AndroidVersion.JELLY_BEAN)) {
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            ((ActivityManager) WDAppManager.getContext().getSystemService(strings[16])).getMemoryInfo(memoryInfo);
            return memoryInfo.totalMem;
        }
        BufferedReader reader = null;
        long initial_memory = 0;
        try {
            reader = new BufferedReader(new FileReader(strings[15]), 8192);
            String load = reader.readLine();
            // The line is split on the pattern in entry 14 and the second token is parsed as an
            // integer and multiplied by 1024, so a token of 2048 gives 2,097,152; each token is
            // also logged at info level with the whole line as tag.
            String[] procMemArray = load.split(strings[14]);
            for (String args : procMemArray) {
                Log.i(load, args + "\t");
            }
            initial_memory = (long) (Integer.valueOf(procMemArray[1]).intValue() * 1024);
            reader.close();
            return initial_memory;
        } catch (IOException e) {
            // An IOException returns 0 because initial_memory is set only after parsing; the
            // finally block closes the reader quietly on every path, even after the explicit
            // close.
            return initial_memory;
        } finally {
            StreamUtils.closeQuietly(reader);
        }
    }

    /**
     * A refused permission for entry 12 is rethrown as GenericException; a null TelephonyManager
     * gives an empty string.
     */
    public static final String getDeviceId() throws GenericException {
        try {
            fr.pcsoft.wdjava.core.application.WDAppManager.checkPermissions(new String[]{strings[12]});
        } catch (ApplicationException e) {
            throw new GenericException(e.getMessage());
        }
        TelephonyManager telephonyManager = (TelephonyManager) WDAppManager.getContext().getSystemService(strings[11]);
        return telephonyManager == null ? "" : telephonyManager.getDeviceId();
    }

    public static final String getCodename() {
        return getCodenameForSdk(getSdkVersion());
    }

    /**
     * Several SDK levels share one entry, for example 19 and 20 both return entry 26; levels 23 to
     * 25 return an empty string, and any level outside 3 to 25 returns entry 31.
     */
    public static final String getCodenameForSdk(int i) {
        switch (i) {
            case 3:
                return strings[32];
            case 4:
                return strings[34];
            case 5:
                return strings[27];
            case 6:
                return strings[27];
            case 7:
                return strings[27];
            case 8:
                return strings[30];
            case 9:
                return strings[33];
            case 10:
                return strings[33];
            case 11:
                return strings[35];
            case 12:
                return strings[35];
            case 13:
                return strings[35];
            case 14:
                return strings[29];
            case 15:
                return strings[29];
            case 16:
                return strings[36];
            case 17:
                return strings[36];
            case 18:
                return strings[36];
            case 19:
                return strings[26];
            case 20:
                return strings[26];
            case 21:
                return strings[28];
            case 22:
                return strings[28];
            case 23:
                return "";
            case 24:
                return "";
            case 25:
                return "";
            default:
                return strings[31];
        }
    }

    public static final int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    /**
     * Free bytes on the data partition: from API 18 the long getters are used, below that the int
     * results are widened, and the product is always computed in long.
     */
    public static long getAvailableDataStorage() {
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        long blockSize = 1;
        long blockAvailable = 1;

        if (Build.VERSION.SDK_INT >= 18) {
            blockSize = stat.getBlockSizeLong();
            blockAvailable = stat.getAvailableBlocksLong();
        } else {
            blockSize = stat.getBlockSize();
            blockAvailable = stat.getAvailableBlocks();
        }

        return (blockSize * blockAvailable);
    }

    /**
     * Same calculation as getAvailableDataStorage, using the total block count instead of
     * available blocks.
     */
    public static long getTotalDataStorage() {
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());

        long blockSize = 1;
        long blockCount = 1;

        if (Build.VERSION.SDK_INT >= 18) {
            blockSize = stat.getBlockSizeLong();
            blockCount = stat.getBlockCountLong();
        } else {
            blockSize = stat.getBlockSize();
            blockCount = stat.getBlockCount();
        }
        return (blockSize * blockCount);
    }

    public static final String getReleaseVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * Reads the setting named by entry 2 from Settings.System; a null resolver and an unset value
     * both yield an empty string.
     */
    public static final String getAndroidId() {
        ContentResolver cr = WDAppManager.getContentResolver();
        if (cr != null) {
            String sAndroidId = Settings.System.getString(cr, strings[2]);
            if (sAndroidId == null) {
                sAndroidId = "";
            }
            return sAndroidId;
        }
        return "";
    }

    /**
     * The tag is the project's application name and a null message is logged as empty; priorities
     * 2 to 7 map to v, d, i, w, e and println at priority 7, while any other value logs entry 25
     * through DebugLog and then writes the message at verbose.
     */
    private static final void logMessage(String msg, int indice) {
        String tag = WDProjet.getInstance().getNomApplication();
        msg = msg == null ? "" : msg;
        switch (indice) {
            case LEVEL_VERBOSE:
                Log.v(tag, msg);
                return;
            case LEVEL_DEBUG:
                Log.d(tag, msg);
                return;
            case LEVEL_INFO:
                Log.i(tag, msg);
                return;
            case 5:
                Log.w(tag, msg);
                return;
            case 6:
                Log.e(tag, msg);
                return;
            case 7:
                Log.println(7, tag, msg);
                return;
            default:
                DebugLog.log(strings[25]);
                Log.v(tag, msg);
                return;
        }
    }


    // Single-character strings get an extra mask on their only character
    private static char[] toChars(String tab) {
        char[] ex = new char[tab.length()];
        tab.getChars(0, tab.length(), ex, 0);
        // The copy is made first, so the extra mask changes only the returned array, and
        // decodeString then applies its own mask on top.
        if (ex.length < 2) {
            ex[0] = (char) (ex[0] ^ 123);
        }
        return ex;
    }


    // Removes the rotating XOR mask from the string table entries
    private static String decodeString(char[] data) {
        int len = data.length;
        for (int i = 0; len > i; i++) {
            int tmp;

            // The key depends on i % 5, so the five values repeat and position 7 uses the same key
            // as position 2; because XOR undoes itself, the same routine both applies and removes
            // the mask.
            switch (i % 5) {
                case 0:
                    tmp = 21;
                    break;
                case 1:
                    tmp = 30;
                    break;
                case 2:
                    tmp = 96;
                    break;
                case 3:
                    tmp = 80;
                    break;
                default:
                    tmp = 123;
            }
            data[i] = (char) ((char) tmp ^ data[i]);
        }

        // Interning makes equal table entries share one String instance.
        return new String(data).intern();
    }

    static {
        // Runs once when the class is initialized, before any static method can read the table;
        // the methods index entries 0 through 36, so order and count must stay as they are.
        strings = new String[]{
                decodeString(toChars("")),
                decodeString(toChars("")),
                decodeString(toChars("")),
                decodeString(toChars("")),
                decodeString(toChars("")),
                decodeString(toChars("")),
                decodeString(toChars("")),
                decodeString(toChars("")),
                decodeString(toChars("")),
                decodeString(toChars("")),
                decodeString(toChars("")),
                decodeString(toChars("")),
                decodeString(toChars("")),
                decodeString(toChars("")),
                decodeString(toChars("")),
                decodeString(toChars("")),
                decodeString(toChars("")),
                decodeString(toChars("")),
                decodeString(toChars("")),
                decodeString(toChars("")),
                decodeString(toChars("")),
                decodeString(toChars("")),
                decodeString(toChars("")),
                decodeString(toChars("")),
                decodeString(toChars("")),
                decodeString(toChars("")),
                decodeString(toChars("")),
                decodeString(toChars("")),
                decodeString(toChars("")),
                decodeString(toChars("")),
                decodeString(toChars("")),
                decodeString(toChars("")),
                decodeString(toChars("")),
                decodeString(toChars("")),
                decodeString(toChars("")),
                decodeString(toChars("")),
                decodeString(toChars(""))
        };
    }

}
