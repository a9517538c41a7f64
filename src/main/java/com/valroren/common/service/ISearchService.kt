/*
 * Member-free contract that ARouter can resolve as an IProvider.
 */
package com.valroren.common.service

import com.alibaba.android.arouter.facade.template.IProvider

interface ISearchService : IProvider
