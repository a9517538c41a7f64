// Stand-in for ffmpeg-kit's FFmpegKit (not served here): no transcoder is available, so every
// command ends with a failing return code and writes no output.
package com.arthenica.ffmpegkit;

public final class FFmpegKit {
    private FFmpegKit() {
    }

    public static FFmpegSession execute(String arguments) {
        return new FFmpegSession(new ReturnCode(1));
    }
}
