package com.gartevia.core.common.image

import com.gartevia.core.common.inf.ICFImageEngine

/**
 * 图片加载工具类（代理模式），所有加载交给注入的引擎
 */
class CFImageLoader(private val imageEngine: ICFImageEngine) : ICFImageEngine by imageEngine
