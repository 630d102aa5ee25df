package com.renbeza.spacecleaner;

/**
 * Set by Show_all_Files after it deletes files of a category; Menu_CleanSpace measures that
 * category again on its next resume and clears them.
 */
public class AfterDeleteFiles {

    public static boolean ISWhatsapp = false;
    public static boolean ISVideo = false;
    public static boolean ISImage = false;
    public static boolean ISAudio = false;
    public static boolean ISdownload = false;
    public static boolean ISFacebook = false;
    public static boolean ISMessanger = false;
}
