package com.galdarix.freedownload.Stuts_saver;

import com.galdarix.freedownload.activity.FacebookActivity;

/** The Facebook downloader as the status hub opens it. */
public class FacebookstutsActivity extends FacebookActivity {
}
