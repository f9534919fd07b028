/* Stand-in for the GL wallpaper service library: a plain WallpaperService, with no GL renderer. */
package net.rbgrn.opengl;

import android.service.wallpaper.WallpaperService;

public abstract class GLWallpaperService extends WallpaperService {
}
