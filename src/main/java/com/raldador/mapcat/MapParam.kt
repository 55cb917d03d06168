package com.raldador.mapcat

/**
 * Map parameters a map screen may give in initMapParams(); none are defined yet.
 */
class MapParam
