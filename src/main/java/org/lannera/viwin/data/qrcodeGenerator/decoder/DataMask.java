/*
 * Eight package-private constants named by three-bit patterns, each with an empty body and no
 * behaviour.
 */
package org.lannera.viwin.data.qrcodeGenerator.decoder;

enum DataMask {

    DATA_MASK_000 {},

    DATA_MASK_001 {},

    DATA_MASK_010 {},

    DATA_MASK_011 {},

    DATA_MASK_100 {},

    DATA_MASK_101 {},

    DATA_MASK_110 {},

    DATA_MASK_111 {};

}
