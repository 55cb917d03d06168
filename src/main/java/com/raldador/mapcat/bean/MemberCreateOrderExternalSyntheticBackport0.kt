package com.raldador.mapcat.bean

/* synthetic */ class MemberCreateOrderExternalSyntheticBackport0
