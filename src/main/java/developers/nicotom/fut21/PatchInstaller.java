/*
 * Downloads a zip of badge images on a background thread into the app's files directory, then
 * extracts its entries flat into that directory and posts the callback set by setOnFinished.
 * startBadgesInstall checks connectivity, streams the archive to badges.zip and hands off to
 * unpackZip, which reads the file back from disk. The Handler made in the constructor carries the
 * failure toast and the finished callback back to the thread that built the installer. That thread
 * must therefore have a Looper, and setOnFinished must be called before extraction ends.
 */
package developers.nicotom.fut21;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class PatchInstaller {
    /**
     * Bound to the constructing thread's Looper; results from the worker thread are posted through
     * it.
     */
    Handler handler;
    int index=0;
    Runnable runnable;

    Context mcontext;

    PatchInstaller(Context context){
        mcontext=context;
        handler=new Handler();
    }

    /**
     * When offline, the toast shows directly on the calling thread. When online, every later step
     * runs on a new thread, and any exception during download or before unpacking becomes a "Patch
     * download failed" toast.
     */
    public void startBadgesInstall() {
        if(Fut21HomeActivity.isOnline()){
            new Thread(()->{
                try {
                    // The badges.patch.url system property can override the address; otherwise a
                    // built-in storage address is used.
                    URL url = new URL(System.getProperty("badges.patch.url", "https://storage.googleapis.com/badgeszip/badges.zip"));
                    URLConnection connection = url.openConnection();
                    // A failed explicit connect is only logged; openStream below opens its own
                    // connection and throws if the server cannot be reached.
                    try {
                        connection.connect();
                    }catch (Exception e){
                        System.out.println("FIND ME THIS "+e);
                    }

                    // input stream to read file
                    InputStream input = new BufferedInputStream(url.openStream());
                    // Output stream to write file
                    OutputStream output = new FileOutputStream(new File(MyApplication.getContext().getFilesDir().toString() + "/badges.zip"));
                    byte data[] = new byte[1024];
                    int count;

                    // Copies in 1 KB chunks until read returns -1; the last chunk can be shorter,
                    // so only count bytes are written each time.
                    while ((count = input.read(data)) != -1) {

                        // writing data to file
                        output.write(data, 0, count);
                    }

                    // closing streams
                    output.close();
                    input.close();

                    System.out.println("FIND ME CHECK6");
                    String[] ars = MyApplication.getContext().getFilesDir().list();
                    for (String file : ars) {
                        System.out.println("FIND ME NEW "+file);
                    }
                    unpackZip(mcontext.getFilesDir().getPath());

                }
                catch (Exception e) {
                    System.out.println("FIND ME ER OR "+e.toString());
                    e.printStackTrace();
                    handler.post(() -> Toast.makeText(mcontext, "Patch download failed", Toast.LENGTH_SHORT).show());
                }
            }).start();
        }else{
            Toast.makeText(mcontext,"Connect to the Internet to Install Patch",Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Reads path/badges.zip entry by entry, writes each file directly under path, then posts the
     * finished callback. An IOException while opening or walking the archive is only logged, and
     * the callback is then not posted.
     */
    private void unpackZip(String path) {
        String zipname="/badges.zip";
        InputStream is;
        ZipInputStream zis;
        try
        {
            String filename;
            is = new FileInputStream(path + zipname);
            zis = new ZipInputStream(new BufferedInputStream(is));
            ZipEntry ze;
            byte[] buffer = new byte[1024];
            int count;

            while ((ze = zis.getNextEntry()) != null)
            {
                filename = ze.getName();
                // The top-level folder entry has no file content of its own, so it is skipped.
                if(filename.equals("badges/"))
                    continue;

                // strip the leading "badges/" folder and extract flat into path
                filename = filename.substring(7);
                try {
                    File outFile = new File(path + "/" + filename);
                    // skip entries that would be written outside the target folder
                    if (!outFile.getCanonicalPath().startsWith(new File(path).getCanonicalPath() + File.separator))
                        continue;

                    FileOutputStream fout = new FileOutputStream(path+ "/" +filename);

                    // Within an entry, read returns -1 at the end of that entry rather than the
                    // end of the archive, so this loop copies exactly one file.
                    while ((count = zis.read(buffer)) != -1) {
                        fout.write(buffer, 0, count);
                    }

                    fout.close();
                    zis.closeEntry();

                } catch (Exception e) {
                    // entries that fail to extract are skipped
                }
            }

            zis.close();
            // Runs runnable on the handler's thread, so it must have been set through
            // setOnFinished by this point.
            handler.post(runnable);
        }
        catch (IOException e)
        {
            System.out.println("FIND ME "+e.toString());
            e.printStackTrace();
        }
    }

    public void setOnFinished(Runnable run) {
        runnable=run;
    }
}
