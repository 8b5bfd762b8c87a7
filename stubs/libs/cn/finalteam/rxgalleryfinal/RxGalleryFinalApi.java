// Stand-in for RxGalleryFinal: lists the images under Pictures and DCIM and hands back the chosen one.
package cn.finalteam.rxgalleryfinal;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import cn.finalteam.rxgalleryfinal.bean.ImageCropBean;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageRadioResultEvent;

public class RxGalleryFinalApi {

    /** flag (crop choice in the library) is ignored: the picked file is returned as it is. */
    public static void openRadioSelectImage(Activity context, final RxBusResultDisposable<ImageRadioResultEvent> result, boolean flag) {
        // Images are found by walking the Pictures and DCIM folders, subfolders included, and are
        // offered newest first as file names in a plain AlertDialog, where the library opens its
        // own gallery screen.
        final List<File> images = new ArrayList<>();
        collect(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), images);
        collect(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), images);
        Collections.sort(images, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(b.lastModified(), a.lastModified());
            }
        });
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle("选择图片");
        if (images.isEmpty()) {
            builder.setMessage("没有找到图片");
        } else {
            String[] names = new String[images.size()];
            for (int i = 0; i < names.length; i++) {
                names[i] = images.get(i).getName();
            }
            builder.setItems(names, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    ImageCropBean bean = new ImageCropBean();
                    bean.setOriginalPath(images.get(which).getPath());
                    result.onNext(new ImageRadioResultEvent(bean));
                }
            });
        }
        builder.show();
    }

    private static void collect(File dir, List<File> images) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            String name = file.getName().toLowerCase();
            if (file.isDirectory()) {
                collect(file, images);
            } else if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")) {
                images.add(file);
            }
        }
    }
}
