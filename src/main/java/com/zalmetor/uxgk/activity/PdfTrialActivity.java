package com.zalmetor.uxgk.activity;

/**
 * The signed contract, opened by NewSignActivity with the signed PDF's "url". It is shown exactly
 * as LookPdfActivity shows a contract, copy link included.
 */
public class PdfTrialActivity extends LookPdfActivity {
}
