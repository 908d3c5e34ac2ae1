/*
 * Stand-in for the outside library's mailbox bean. It reads one account of the stand-in mailbox
 * data: a folder per account under the data folder (system property stubs.data, default
 * stubs/mailbox) holding account.properties and a sub-folder per mail folder with
 * folder.properties; appointments are .ics files, documents the other files of a folder.
 */
package com.zimbra.cs.taglib.bean;

import com.zimbra.client.ZAppointmentHit;
import com.zimbra.client.ZDocument;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Properties;
import java.util.TimeZone;

public class ZMailboxBean {

    /** The id of an account's root folder. */
    public static final String ROOT_ID = "1";

    private final File dir;
    private final Properties account;

    private ZMailboxBean(File dir, Properties account) {
        this.dir = dir;
        this.account = account;
    }

    public static File dataDir() {
        return new File(System.getProperty("stubs.data", "stubs/mailbox"));
    }

    /** The properties file, or null when there is none. */
    public static Properties load(File file) {
        if (!file.isFile()) return null;
        Properties props = new Properties();
        try (InputStream in = new FileInputStream(file)) {
            props.load(in);
        } catch (IOException e) {
            return null;
        }
        return props;
    }

    public static ZMailboxBean byName(String name) {
        if (name == null || name.isEmpty() || name.contains("/") || name.startsWith(".")) return null;
        File dir = new File(dataDir(), name);
        Properties account = load(new File(dir, "account.properties"));
        return account == null ? null : new ZMailboxBean(dir, account);
    }

    public static ZMailboxBean byId(String id) {
        File[] dirs = dataDir().listFiles(File::isDirectory);
        for (File dir : dirs == null ? new File[0] : dirs) {
            ZMailboxBean box = byName(dir.getName());
            if (box != null && box.account.getProperty("id", "").equals(id)) return box;
        }
        return null;
    }

    public String getName() {
        return dir.getName();
    }

    public Properties getAccount() {
        return account;
    }

    /** The folder of that name, or null. */
    public File getFolder(String name) {
        File folder = new File(dir, name);
        return name.contains("/") || folderProperties(folder) == null ? null : folder;
    }

    public Properties folderProperties(File folder) {
        return load(new File(folder, "folder.properties"));
    }

    private List<File> folders() {
        File[] dirs = dir.listFiles(f -> folderProperties(f) != null);
        List<File> list = new ArrayList<>(Arrays.asList(dirs == null ? new File[0] : dirs));
        list.sort(null);
        return list;
    }

    private File folderById(String id) {
        for (File folder : folders()) {
            if (folderProperties(folder).getProperty("id", "").equals(id.trim())) return folder;
        }
        return null;
    }

    /**
     * The appointments of a folder, or of every appointment folder for the root; null when there
     * is no such folder.
     */
    public List<ZAppointmentHit> appointments(String folderId) {
        List<File> folders = new ArrayList<>();
        if (ROOT_ID.equals(folderId.trim())) {
            for (File folder : folders()) {
                if ("appointment".equals(folderProperties(folder).getProperty("view"))) folders.add(folder);
            }
        } else {
            File target = folderById(folderId);
            if (target == null) return null;
            folders.add(target);
        }
        List<ZAppointmentHit> hits = new ArrayList<>();
        for (File folder : folders) {
            File[] files = folder.listFiles((d, n) -> n.endsWith(".ics"));
            for (File ics : files == null ? new File[0] : files) {
                hits.add(parse(ics));
            }
        }
        return hits;
    }

    /** The documents of a document folder, by name; empty when there is no such folder. */
    public List<ZDocument> getDocuments(String folderId) {
        List<ZDocument> documents = new ArrayList<>();
        File folder = folderById(folderId);
        File[] files = folder == null ? null : folder.listFiles(f -> f.isFile() && !f.getName().equals("folder.properties"));
        for (File file : files == null ? new File[0] : files) {
            documents.add(new ZDocument(file.getName(), file.length(), new Date(file.lastModified())));
        }
        documents.sort((a, b) -> a.getName().compareTo(b.getName()));
        return documents;
    }

    /** One VEVENT: SUMMARY, DTSTART and DTEND, UTC with a trailing Z, else in the account's zone. */
    private ZAppointmentHit parse(File ics) {
        String name = null;
        Date start = null, end = null;
        try {
            for (String line : Files.readAllLines(ics.toPath(), StandardCharsets.UTF_8)) {
                int colon = line.indexOf(':');
                if (colon < 0) continue;
                String key = line.substring(0, colon).split(";")[0].trim();
                String value = line.substring(colon + 1).trim();
                if (key.equals("SUMMARY")) name = value;
                else if (key.equals("DTSTART")) start = date(value);
                else if (key.equals("DTEND")) end = date(value);
            }
        } catch (IOException | ParseException e) {
            throw new IllegalStateException("bad appointment " + ics, e);
        }
        return new ZAppointmentHit(name, start, end == null ? start : end);
    }

    private Date date(String value) throws ParseException {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd'T'HHmmss");
        format.setTimeZone(value.endsWith("Z") ? TimeZone.getTimeZone("UTC")
            : BeanUtils.getTimeZone(account.getProperty("prefTimeZoneId")));
        return format.parse(value);
    }
}
