package com.dordatix.desktop.print.preview.parts;

/**
 * Told which report format the user picked in FormatChanger.
 */
public interface FormatSelector {

    /**
     * @param file the full path of the chosen .jasper file
     */
    void onFormatSelect(String file);
}
