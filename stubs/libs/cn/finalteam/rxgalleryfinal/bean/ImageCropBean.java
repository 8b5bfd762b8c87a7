// Stand-in for RxGalleryFinal: the chosen image.
package cn.finalteam.rxgalleryfinal.bean;

public class ImageCropBean {
    private String originalPath;

    public String getOriginalPath() {
        return originalPath;
    }

    public void setOriginalPath(String originalPath) {
        this.originalPath = originalPath;
    }
}
