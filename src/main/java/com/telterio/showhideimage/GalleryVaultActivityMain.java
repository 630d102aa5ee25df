package com.telterio.showhideimage;

/**
 * The vault's own screen, opened from the home page's gallery-vault card and the drawer: the
 * folder list of Hide_ImageAlbumActivity.
 */
public class GalleryVaultActivityMain extends Hide_ImageAlbumActivity {
}
