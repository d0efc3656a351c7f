package com.minovo.android.views.bottomsheet.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Bottom sheet whose view is a data binding inflated from getContentView(). The hooks run in a
 * fixed order: initData in onCreate; configBinding when the view is created; initView, bindEvent
 * and observeEvent once it exists.
 */
abstract class BaseBindingBottomSheet<B : ViewDataBinding> : BaseBottomSheet() {

    lateinit var binding: B

    @LayoutRes
    abstract fun getContentView(): Int

    open fun initData() {}
    open fun configBinding(binding: B) {}
    open fun initView(savedInstanceState: Bundle?) {}
    open fun bindEvent() {}
    open fun observeEvent() {}

    /** Whether the sheet can be dragged (and swiped closed). */
    open fun isDraggable(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initData()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, getContentView(), container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        configBinding(binding)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (dialog as? BottomSheetDialog)?.behavior?.isDraggable = isDraggable()
        initView(savedInstanceState)
        bindEvent()
        observeEvent()
    }

    fun dismissSheet() {
        dismissAllowingStateLoss()
    }
}
