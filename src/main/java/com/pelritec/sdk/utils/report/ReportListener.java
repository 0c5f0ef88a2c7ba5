/*
 * Marker interface with no methods, implemented by BaseReportListener.
 */
package com.pelritec.sdk.utils.report;

interface ReportListener {
}
