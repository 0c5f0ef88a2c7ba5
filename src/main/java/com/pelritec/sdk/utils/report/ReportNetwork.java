/*
 * Marker interface with no methods, implemented by DefaultReportNetwork.
 */
package com.pelritec.sdk.utils.report;

interface ReportNetwork {
}
